/*
 * Builds Handlers for a given looper, creating asynchronous ones through reflection, and exposes a
 * dispatcher for the main looper, or null if building it throws.
 */
package kotlinx.coroutines.android

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
object MainLooperHandler {

	@Volatile
	private var choreographer: Choreographer? = null

	// null when no dispatcher can be created for the main looper
	val mainDispatcher: HandlerDispatcher? = runCatching {
		HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
	}.getOrNull()

	fun createHandler(
		looper: Looper,
		async: Boolean
	): Handler {
		return if (async) {
			// From API 28 the static Handler.createAsync exists, so invoke gets null as its
			// receiver. Earlier levels try the hidden (Looper, Callback, boolean) constructor,
			// where Boolean::class.java is the primitive boolean type. They fall back to a plain
			// Handler only when that constructor is absent.
			if (Build.VERSION.SDK_INT >= 28) {
				val method = Handler::class.java.getDeclaredMethod(
					"createAsync",
					Looper::class.java
				)
				method.invoke(null, looper) as Handler
			} else {
				try {
					val constructor = Handler::class.java.getDeclaredConstructor(
						Looper::class.java,
						Handler.Callback::class.java,
						Boolean::class.java
					)
					constructor.newInstance(looper, null, true)
				} catch (ignored: NoSuchMethodException) {
					Handler(looper)
				}
			}
		} else {
			Handler(looper)
		}
	}
}
