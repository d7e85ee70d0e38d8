/*
 * Base class for dispatchers that sit in a coroutine context under the ContinuationInterceptor key
 * and run blocks through dispatch. Every intercepted continuation is wrapped in a ScopeCoroutine
 * bound to this dispatcher, and release expects that same wrapper back.
 */
package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey
import kotlinx.coroutines.threadcontext.ScopeCoroutine

@OptIn(ExperimentalStdlibApi::class)
public abstract class CoroutineDispatcher :
	AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

	abstract fun dispatch(
		context: CoroutineContext,
		block: Runnable
	)

	open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

	final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
		ScopeCoroutine(this, continuation)

	/**
	 * Accepts only continuations produced by interceptContinuation; any other type fails the cast.
	 */
	final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
		(continuation as ScopeCoroutine<*>).release()
	}

	/**
	 * Polymorphic lookup lets both ContinuationInterceptor and the Key subkey find this element,
	 * and minusKey removes it under either key.
	 */
	override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
		getPolymorphicElement(key)

	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
		minusPolymorphicKey(key)

	override fun toString(): String = "${this::class.java.simpleName}@${hexAddress(this)}"

	public companion object Key :
		AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
			ContinuationInterceptor, DispatcherSafeCast
		)
}
