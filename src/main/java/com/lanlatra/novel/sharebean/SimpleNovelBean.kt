/*
 * A novel as lists show it: its title and author.
 */
package com.lanlatra.novel.sharebean

data class SimpleNovelBean(val title: String, val author: String)
