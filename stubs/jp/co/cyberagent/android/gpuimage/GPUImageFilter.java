/*
 * Stand-in for the GPUImage 1.x base filter. The real class holds an OpenGL shader; this one
 * holds nothing, as the stand-in GPUImage never draws.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The base class of every filter.
 */
public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
