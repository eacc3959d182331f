package com.lanlatra.novel.modules.bookstore.bean

/**
 * An entry of the classify page's left menu: a null module marks the entry that shows all
 * categories, any other module names a book list.
 */
data class ClassifyMenu(val name: String, val module: String?)
