/*
 * Stand-in for the GPUImage 1.x GPUImageGrayscaleFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Turns the image gray.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
    }
}
