/*
 * Stand-in for the GPUImage 1.x GPUImageEmbossFilter. It keeps its intensity and applies
 * nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Gives the image an embossed look.
 */
public class GPUImageEmbossFilter extends GPUImageFilter {
    private float intensity = 1.0f;

    public GPUImageEmbossFilter() {
    }

    /** Sets how strong the emboss is; 1.0 is the default. */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
