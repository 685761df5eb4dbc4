/*
 * Gives PureGLObject a concrete subclass whose draw and build overrides all do nothing.
 */
package syranix.a3dcubelivewallpaper.opengl.common;

public class GLObject extends PureGLObject {
    @Override
    public void draw() {

    }

    @Override
    public void draw(float[] mvpMatrix) {

    }

    @Override
    public void build() {

    }

}
