// Stand-in for Create's Label widget: drawing is the renderer's.
package com.simibubi.create.foundation.gui.widget;

public class Label {
}
