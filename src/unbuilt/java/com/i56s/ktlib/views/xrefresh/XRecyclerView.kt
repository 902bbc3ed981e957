/*
 * Shows a RecyclerView inside a MaterialRefreshLayout and swaps it for a ScrollView holding an
 * empty view while the adapter has no items. Setting adapter on this class forwards it to the
 * inner RecyclerView, whose setAdapter override registers an EmptyObserver and runs it at once, so
 * the shown child matches the new adapter right away. Construction reads XML flags for overlay,
 * refresh and load-more, and can build a LayoutManager by reflection from a class name. The swap
 * does nothing until emptyView is set.
 */
package com.i56s.ktlib.views.xrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.i56s.ktlib.R
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class XRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialRefreshLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the empty view; it is a child of this layout only while EmptyObserver finds the
     * adapter empty.
     */
    val scrollView = ScrollView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }
    val recyclerView = object : RecyclerView(context) {
        private var emptyObserver: EmptyObserver? = null

        override fun setAdapter(adapter: Adapter<*>?) {
            // The previous adapter's observer goes, so only the current adapter swaps the views.
            emptyObserver?.let { this.adapter?.unregisterAdapterDataObserver(it) }
            super.setAdapter(adapter)

            // onChanged runs immediately so the new adapter's current count picks the visible
            // child without waiting for a data event.
            EmptyObserver(adapter).let {
                adapter?.registerAdapterDataObserver(it)
                emptyObserver = it
                it
            }.onChanged()

        }
    }.apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Setting this only refills the scroll view; the swap happens on the next observer call.
     * Setting null makes onChanged return early and leaves whichever view is currently shown.
     */
    var emptyView: View? = null
        set(value) {
            scrollView.removeAllViews()
            value?.let { scrollView.addView(it) }
            field = value
        }

    /**
     * The field mirrors the value set here and is not read back, so assigning
     * recyclerView.layoutManager directly leaves it stale.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
        set(value) {
            recyclerView.layoutManager = value
            field = value
        }

    /**
     * Goes through the inner setAdapter override, so the observer is moved to the new adapter.
     */
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            recyclerView.adapter = value
            field = value
        }

    init {
        // Only the recycler view is added here; the scroll view is added only by EmptyObserver.
        addView(recyclerView)
        context.obtainStyledAttributes(attrs, R.styleable.XRecyclerView, defStyleAttr, 0).let {
            // Defaults when the attribute is absent: overlay true, refresh true, load-more false.
            setOverlay(it.getBoolean(R.styleable.XRecyclerView_isOverlay, true))
            setRefreshEnable(it.getBoolean(R.styleable.XRecyclerView_refreshEnable, true))
            setLoadMoreEnable(it.getBoolean(R.styleable.XRecyclerView_loadMoreEnable, false))
            val mLayoutManagerName = it.getString(R.styleable.XRecyclerView_layoutManager)

            // The name is read before recycle, because the typed array must not be used
            // afterwards.
            it.recycle()
            // Instantiate the LayoutManager named by the layoutManager attribute
            if (mLayoutManagerName != null) {
                var className = mLayoutManagerName.trim()
                if (className.isNotEmpty()) {
                    // With package "com.app", ".MyManager" becomes "com.app.MyManager";
                    // "LinearLayoutManager" has no dot and gets RecyclerView's package prepended.
                    if (className.toCharArray()[0] == '.') {
                        className = context.packageName + className
                    } else if (!className.contains(".")) {
                        className = RecyclerView::class.java.`package`?.name + "." + className
                    }
                    try {
                        // In the layout editor this class's own loader is used instead of the
                        // context's.
                        val classLoader: ClassLoader = if (isInEditMode)
                            XRecyclerView::class.java.classLoader!!
                        else
                            context.classLoader
                        // The class is loaded without initializing it; asSubclass throws
                        // ClassCastException for a non-LayoutManager, caught below.
                        val layoutManagerClass = Class.forName(className, false, classLoader).asSubclass(RecyclerView.LayoutManager::class.java)
                        var constructor: Constructor<out RecyclerView.LayoutManager>
                        var constructorArgs: Array<Any?>? = null
                        try {
                            // Prefers the four-argument constructor so the manager can read the
                            // same XML attributes; otherwise it falls back to the no-arg one and
                            // constructorArgs stays null.
                            constructor = layoutManagerClass.getConstructor(
                                    Context::class.java, AttributeSet::class.java, Integer.TYPE, Integer.TYPE)
                            constructorArgs = arrayOf(context, attrs, defStyleAttr, 0)
                        } catch (e: NoSuchMethodException) {
                            try {
                                constructor = layoutManagerClass.getConstructor()
                            } catch (e1: NoSuchMethodException) {
                                e1.initCause(e)
                                throw IllegalStateException(attrs?.positionDescription +
                                        ": Error creating LayoutManager " + className, e1)
                            }

                        }

                        constructor.setAccessible(true)
                        // Assigning through the property setter also installs the manager on
                        // recyclerView; null args become an empty array for the no-arg
                        // constructor.
                        layoutManager = constructor.newInstance(*(constructorArgs ?: arrayOf()))
                    } catch (e: ClassNotFoundException) {
                        throw IllegalStateException(attrs?.positionDescription +
                                ": Unable to find LayoutManager " + className, e)
                    } catch (e: InvocationTargetException) {
                        throw IllegalStateException(attrs?.positionDescription +
                                ": Could not instantiate the LayoutManager: " + className, e)
                    } catch (e: InstantiationException) {
                        throw IllegalStateException(attrs?.positionDescription +
                                ": Could not instantiate the LayoutManager: " + className, e)
                    } catch (e: IllegalAccessException) {
                        throw IllegalStateException(attrs?.positionDescription +
                                ": Cannot access non-public constructor " + className, e)
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(attrs?.positionDescription +
                                ": Class is not a LayoutManager " + className, e)
                    }

                }
            }
        }
    }

    /**
     * Keeps its own adapter reference, which setAdapter passes in.
     */
    inner class EmptyObserver(val adapter: RecyclerView.Adapter<*>?) : RecyclerView.AdapterDataObserver() {


        override fun onChanged() {
            if (emptyView == null)
                return
            // A null adapter gives null here, which is not 0, so it is treated as non-empty. With
            // 0 items the recycler view is replaced by the scroll view; with 3 items the recycler
            // view comes back unless it is already the first child.
            if (adapter?.itemCount == 0) {
                // Already showing the empty view: adding it again would throw.
                if (scrollView.parent != null) return
                removeView(recyclerView)
                addView(scrollView)
            } else if (getChildAt(0) != recyclerView) {
                removeView(scrollView)
                addView(recyclerView)
            }
        }

        // Item-range changes can also empty or fill the adapter.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        /**
         * Removal can drop the count to 0, which shows the empty view.
         */
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }
}
