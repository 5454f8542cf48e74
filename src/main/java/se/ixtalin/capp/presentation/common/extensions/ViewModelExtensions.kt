/*
 * Builds lazy ViewModel delegates for activities and fragments that create the ViewModel from a
 * caller-supplied provider. Each delegate wraps the provider in a ViewModelProvider.Factory scoped
 * to its owner, so the provider runs only when that owner's store has no instance of the class
 * yet. The lifecycle-aware variants also add the ViewModel's observers to the owner's lifecycle
 * when the delegate is first read.
 */
package se.ixtalin.capp.presentation.common.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import se.ixtalin.capp.presentation.viewmodel.base.BaseLifecycleViewModel

/**
 * NONE skips synchronisation, so the property must be read from one thread only, normally the main
 * thread, and after the owner is attached.
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModel(crossinline provider: () -> VM) : Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @SuppressWarnings("unchecked")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast holds because get below always asks for VM::class.java,
                    // so modelClass equals VM.
                    return provider() as T
                }
            })

            viewModelProvider.get(VM::class.java)
        }

inline fun <reified VM : BaseLifecycleViewModel> FragmentActivity.lifecycleAwareViewModel(crossinline provider: () -> VM): Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @SuppressWarnings("unchecked")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return provider() as T
                }
            })

            // Observers are added each time a new owner resolves the delegate, so a ViewModel
            // retained across recreation gets re-registered on the new lifecycle.
            viewModelProvider.get(VM::class.java).apply {
                provideLifecycleObservers().forEach { this@lifecycleAwareViewModel.lifecycle.addObserver(it) }
            }
        }

inline fun <reified VM : ViewModel> Fragment.viewModel(crossinline provider: () -> VM) : Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @SuppressWarnings("unchecked")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return provider() as T
                }
            })

            viewModelProvider.get(VM::class.java)
        }

/**
 * The observers go on the fragment's own lifecycle, not its view lifecycle.
 */
inline fun <reified VM : BaseLifecycleViewModel> Fragment.lifecycleAwareViewModel(crossinline provider: () -> VM): Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelProvider = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @SuppressWarnings("unchecked")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return provider() as T
                }
            })

            viewModelProvider.get(VM::class.java).apply {
                provideLifecycleObservers().forEach { this@lifecycleAwareViewModel.lifecycle.addObserver(it) }
            }
        }
