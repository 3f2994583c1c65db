// Stand-in for Minecraft's FriendlyByteBuf: called members, over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        // No five-byte limit, which Minecraft enforces by throwing.
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /**
     * Writes three ints; Minecraft packs the position into one long.
     */
    public void writeBlockPos(BlockPos pos) {
        source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
