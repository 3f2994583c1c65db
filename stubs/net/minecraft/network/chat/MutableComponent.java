// Stand-in for Minecraft's MutableComponent: text only, styles are the renderer's.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    /**
     * Ignores the style, which Minecraft's applies to the component.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        text.append(sibling.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
