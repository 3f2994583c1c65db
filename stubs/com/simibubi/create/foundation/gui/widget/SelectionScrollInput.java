// Stand-in for Create's SelectionScrollInput: keeps its options and title.
package com.simibubi.create.foundation.gui.widget;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class SelectionScrollInput {
    public List<? extends Component> options = List.of();
    public MutableComponent title;

    /**
     * Stores only; Create's also sets the scroll range.
     */
    public SelectionScrollInput forOptions(List<? extends Component> options) {
        this.options = options;
        return this;
    }

    public SelectionScrollInput titled(MutableComponent title) {
        this.title = title;
        return this;
    }
}
