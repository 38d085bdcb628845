/*
 * Stand-in for the GPUImage 1.x GPUImageHighlightShadowFilter. It keeps its settings and applies
 * nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Lightens the shadows and darkens the highlights of the image.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0.0f;
    private float highlights = 1.0f;

    public GPUImageHighlightShadowFilter() {
    }

    /** Sets how much the shadows are lightened, from 0.0 (not at all) to 1.0. */
    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    /** Sets how much the highlights are kept, from 1.0 (untouched) down to 0.0. */
    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }
}
