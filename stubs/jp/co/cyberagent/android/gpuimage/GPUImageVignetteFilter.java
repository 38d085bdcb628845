/*
 * Stand-in for the GPUImage 1.x GPUImageVignetteFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Darkens the edges of the image.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {

    public GPUImageVignetteFilter() {
    }
}
