/*
 * Stand-in for the GPUImage 1.x GPUImageBrightnessFilter. It keeps its setting and applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Changes the brightness of the image.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }
}
