/*
 * Bare host screen. It hides the action bar and sets its view-bound layout as content without
 * keeping the binding, so all search behaviour lives inside that layout.
 */
package com.valralio.module.model.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valralio.module.model.databinding.ActivitySearchModelBinding

/**
 * 搜索模型：布局里只放 SearchModelFragment
 */
class SearchModelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(ActivitySearchModelBinding.inflate(layoutInflater).root)
    }
}
