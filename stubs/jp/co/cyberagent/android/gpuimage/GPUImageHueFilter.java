/*
 * Stand-in for the GPUImage 1.x GPUImageHueFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Shifts the image's hue.
 */
public class GPUImageHueFilter extends GPUImageFilter {

    public GPUImageHueFilter() {
    }
}
