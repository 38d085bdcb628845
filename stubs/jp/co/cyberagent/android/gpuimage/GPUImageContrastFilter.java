/*
 * Stand-in for the GPUImage 1.x GPUImageContrastFilter. It keeps its setting and applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Changes the contrast of the image.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
