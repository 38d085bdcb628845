/*
 * Stand-in for the GPUImage 1.x IF1977Filter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "1977" look.
 */
public class IF1977Filter extends GPUImageFilter {

    public IF1977Filter() {
    }
}
