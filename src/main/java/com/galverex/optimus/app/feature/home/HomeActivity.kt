/*
 * Hosts a tabbed pager of fragments under a toolbar whose search action is bound to the activity's
 * searchable configuration through SearchManager. A search intent is forwarded as a query extra to
 * CategoryDetailActivity, whether it arrives when the activity is created or later through
 * onNewIntent.
 */
package com.galverex.optimus.app.feature.home

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.galverex.optimus.app.R
import com.galverex.optimus.app.feature.home.category.detail.CategoryDetailActivity
import com.galverex.optimus.app.utils.setupActionBar

class HomeActivity : AppCompatActivity() {
    private fun handleIntent(intent: Intent?) {
        if (intent != null && Intent.ACTION_SEARCH == intent.action) {
            // Get the search query
            val query = intent.getStringExtra(SearchManager.QUERY)
            // The query is passed on unchanged, so a missing extra reaches CategoryDetailActivity
            // as null.
            val searchIntent = Intent(this,CategoryDetailActivity::class.java)
            searchIntent.putExtra(SearchManager.QUERY,query)
            startActivity(searchIntent)
        }
    }
    private fun setupViewPager() {
        // The tabs are linked before the pager has an adapter; setupWithViewPager follows later
        // adapter changes, so the tabs fill in once the adapter is set below.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        findViewById<ViewPager>(R.id.viewpager).adapter = HomePagerAdapter(supportFragmentManager,applicationContext).also {
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // destroy and recreate a page's view.
            findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = it.count
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_layout)
        setupActionBar(R.id.toolbar){}
        handleIntent(intent)
        setupViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu,menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        (menu?.findItem(R.id.search)?.actionView as SearchView).apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
        }
        return true
    }

    /**
     * Searches that reach an instance that is already running arrive here rather than in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

}
