// Stand-in for the device's OpenGL ES renderer (stubs/): a GL10 that draws nothing.
package device;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES renderer, for runs without a GPU: a GL10 that takes every
 * call and draws nothing. Calls that return a number answer 0, and false for a flag.
 */
public final class NullGL10 {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return 0;
					}
					return type == boolean.class ? Boolean.FALSE : null;
				});
	}
}
