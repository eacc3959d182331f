/*
 * An ending category's name with the novels listed under it.
 */
package com.lanlatra.novel.modules.bookstore.bean

import com.lanlatra.novel.sharebean.SimpleNovelBean

data class FinalCategoryNovel(val category: String, val novels: List<SimpleNovelBean>)
