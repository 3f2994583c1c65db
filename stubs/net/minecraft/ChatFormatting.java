// Stand-in for Minecraft's ChatFormatting: called members only.
package net.minecraft;

public enum ChatFormatting {
    GOLD, WHITE
}
