// Stand-in for Minecraft's SoundSource: called members only.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL
}
