/*
 * Applies, and later undoes, the thread changes made by the ThreadContextElements in a coroutine
 * context. The value updateThreadContext returns must be passed unchanged to restoreThreadContext
 * together with the same context.
 */
package kotlinx.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContext {
	private val NO_THREAD_ELEMENTS = ThreadSymbol("NO_THREAD_ELEMENTS")

	fun updateThreadContext(
		context: CoroutineContext,
		oldState: Any?
	): Any? {
		// CountElements yields 0 when there are no elements, the element itself when there is
		// exactly one, and an Int for two or more. A non-null oldState is used in place of this
		// count.
		val state = oldState ?: context.fold(0, CountElements)!!
		return if (state === 0) {
			NO_THREAD_ELEMENTS
		} else if (state is Int) {
			context.fold(ThreadState(context, state), CollectThreadStates)
		} else {
			(state as ThreadContextElement<Any?>).updateThreadContext(context)
		}
	}

	fun restoreThreadContext(
		context: CoroutineContext,
		oldState: Any?
	) {
		if (oldState === NO_THREAD_ELEMENTS) {
			return
		}

		// Elements are restored in reverse of the order they were applied, so the last change is
		// undone first.
		if (oldState is ThreadState) {
			oldState.let { state ->
				for (i in (oldState.elements.size - 1).downTo(0)) {
					val element = state.elements[i]!!
					element.restoreThreadContext(context, oldState.values[i])
				}
			}
		} else {
			// With a single element, its saved value goes back to the first ThreadContextElement
			// found in fold order.
			val c =
				context.fold<Any?>(null, FindThreadElement) as ThreadContextElement<Any?>
			c.restoreThreadContext(context, oldState)
		}
	}

	private object CountElements : Function2<Any?, Element, Any?> {
		override fun invoke(count: Any?, element: Element): Any? {
			// Trace for two elements: 0 becomes the first element, which is not an Int and so
			// counts as 1, then becomes 2; a third element gives 3.
			return if (element is ThreadContextElement<*>)
				((count as? Int) ?: 1).let {
					if (it == 0) element
					else it.plus(1)
				}
			else
				count
		}
	}

	private object FindThreadElement : Function2<Any?, Element, Any?> {
		override fun invoke(
			found: Any?,
			element: Element
		): Any? =
			found as ThreadContextElement<*>? ?: element as? ThreadContextElement<*>?
	}

	private object CollectThreadStates :
		Function2<ThreadState, Element, ThreadState> {
		override fun invoke(
			state: ThreadState,
			element: Element
		): ThreadState {
			if (element is ThreadContextElement<*>) {
				val oldValue =
					element.updateThreadContext(state.context)
				state.let {
					// index advances after each store, so values[i] holds the value returned when
					// elements[i] was updated.
					it.values[it.index] = oldValue
					it.elements[it.index++] = element as ThreadContextElement<Any?>
				}
			}
			return state
		}
	}
}
