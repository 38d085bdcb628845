/*
 * Stand-in for the GPUImage 1.x GPUImageSharpenFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Sharpens the image.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {

    public GPUImageSharpenFilter() {
    }
}
