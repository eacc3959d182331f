/*
 * A heat tag: the id that loadHeatTagNovels sends, and its name.
 */
package com.lanlatra.novel.modules.bookstore.bean

data class HeatTag(val id: Int, val name: String)
