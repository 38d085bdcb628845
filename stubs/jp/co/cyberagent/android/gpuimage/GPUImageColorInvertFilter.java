/*
 * Stand-in for the GPUImage 1.x GPUImageColorInvertFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Inverts the image's colors.
 */
public class GPUImageColorInvertFilter extends GPUImageFilter {

    public GPUImageColorInvertFilter() {
    }
}
