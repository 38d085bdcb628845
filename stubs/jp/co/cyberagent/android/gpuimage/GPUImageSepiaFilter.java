/*
 * Stand-in for the GPUImage 1.x GPUImageSepiaFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Gives the image a sepia tone.
 */
public class GPUImageSepiaFilter extends GPUImageFilter {

    public GPUImageSepiaFilter() {
    }
}
