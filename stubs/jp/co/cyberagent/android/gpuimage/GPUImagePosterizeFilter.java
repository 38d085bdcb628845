/*
 * Stand-in for the GPUImage 1.x GPUImagePosterizeFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Cuts the image down to a few color levels.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {

    public GPUImagePosterizeFilter() {
    }
}
