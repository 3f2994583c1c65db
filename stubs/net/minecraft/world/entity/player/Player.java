// Stand-in for Minecraft's Player: what it holds and does is set by the stand-in game.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public boolean shiftKeyDown;
    public ItemStack mainHand = new ItemStack(Items.AIR);
    public BlockPos position = new BlockPos(0, 0, 0);

    public Player(Level level, int id) {
        super(level, id);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    /**
     * Prints the message instead of showing it to the player in chat or on the action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    public BlockPos blockPosition() {
        return position;
    }
}
