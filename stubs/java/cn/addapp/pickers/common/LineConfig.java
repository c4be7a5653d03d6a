// Stand-in for cn.addapp.pickers (not served): the look of the divider lines between wheel items.
package cn.addapp.pickers.common;

/**
 * Colour, alpha and visibility of a picker's divider lines; only held, the stand-in picker draws
 * no lines.
 */
public class LineConfig {
    private int color;
    private int alpha;
    private boolean visible;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
