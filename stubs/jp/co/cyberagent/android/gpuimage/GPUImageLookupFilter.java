/*
 * Stand-in for the GPUImage 1.x GPUImageLookupFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Maps the image's colors through a lookup table.
 */
public class GPUImageLookupFilter extends GPUImageFilter {

    public GPUImageLookupFilter() {
    }
}
