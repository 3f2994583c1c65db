// Stand-in for Create's ModularGuiLineBuilder: keeps each selector under its data key.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.foundation.gui.widget.Label;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class ModularGuiLineBuilder {
    public final Map<String, SelectionScrollInput> inputs = new LinkedHashMap<>();

    /**
     * Ignores x and width, which Create uses to place the widget.
     */
    public ModularGuiLineBuilder addSelectionScrollInput(int x, int width,
            BiConsumer<SelectionScrollInput, Label> inputTransform, String dataKey) {
        SelectionScrollInput input = new SelectionScrollInput();
        inputTransform.accept(input, new Label());
        inputs.put(dataKey, input);
        return this;
    }
}
