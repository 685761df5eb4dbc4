package syranix.a3dcubelivewallpaper.common.defines;

/**
 * The effects that move the cube or the sphere.
 */
public enum Features {
    ROTATION_EFFECT,
    ROTATION_FALLING_EFFECT,
    ROTATION_FALLING_DROP_EFFECT
}
