/*
 * Stand-in for the GPUImage 1.x GPUImageMonochromeFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Tints the image in one color.
 */
public class GPUImageMonochromeFilter extends GPUImageFilter {

    public GPUImageMonochromeFilter() {
    }
}
