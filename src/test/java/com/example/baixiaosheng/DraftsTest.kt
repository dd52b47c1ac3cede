/*
 * Drives the drafts screen through AppDriver and checks both what the list shows and what the
 * draft DAO holds. openDrafts signs Amy in and opens Me, then Drafts. Drafts are either typed in
 * the composer or written straight into the database by seed, which then waits until the list
 * shows them. A seeded draft's id is "d-" plus its content, so getDraft can read it back by that
 * id later.
 */
package com.example.baixiaosheng

import com.example.baixiaosheng.data.local.db.DatabaseProvider
import com.example.baixiaosheng.data.local.db.DraftEntity
import com.example.baixiaosheng.data.local.db.DraftStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drafts jobs: the list, the composer, saving and deleting, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DraftsTest {
    private lateinit var app: AppDriver
    private lateinit var userId: String

    /**
     * Looked up from the activity on each call, so seeding and assertions use the database the
     * screens read.
     */
    private fun drafts() = DatabaseProvider.get(app.activity).draftDao()

    @Before
    fun openDrafts() {
        app = AppDriver()
        // Kept as a string because DraftEntity is built with the owner id in that form.
        userId = app.signIn("Amy").id.toString()
        app.click("Me")
        app.click("Drafts")
        // Both the title and the 暂无草稿 placeholder must show, so every test starts with no drafts
        // listed for Amy.
        app.waitUntil("drafts list") { app.has("Drafts") && app.has("暂无草稿") }
    }

    private fun seed(content: String, media: List<String> = emptyList()) {
        // Every seeded draft gets the tag list ["old"], status UNPUBLISHED and 1L as its last
        // field. For "Old text" the id is "d-Old text", which the edit test reads back.
        runBlocking { drafts().upsertDraft(DraftEntity("d-$content", userId, content, media, listOf("old"), DraftStatus.UNPUBLISHED, 1L)) }
        // upsertDraft returns before the list redraws, so this wait keeps the next click from
        // running ahead of the screen.
        app.waitUntil("seeded draft listed") { app.has(content) }
    }

    @Test
    fun writeAPostWithTwoTagsSaveAndSeeItListed() {
        app.click("New post")
        app.type(0, "Selling a bike")
        // Field 0 is the body and field 1 the tag input. Each 添加 click adds the typed tag, and the
        // list later shows both tags as "标签: bike,cheap".
        app.type(1, "bike")
        app.click("添加")
        app.type(1, "cheap")
        app.click("添加")
        app.click("保存草稿")
        app.click("返回")
        app.waitUntil("saved draft listed") { app.has("Selling a bike") && app.has("标签: bike,cheap") }
    }

    @Test
    fun reopenADraftEditItAndSaveTheChange() {
        seed("Old text", listOf("/sdcard/a.jpg", "/sdcard/b.jpg"))
        app.click("Old text")
        app.waitUntil("draft restored") { app.has("Old text") && app.has("/sdcard/a.jpg") && app.has("old") }
        app.type(0, "New text")
        // Removes one of the two media paths. The assertions below show it is the first, leaving
        // only /sdcard/b.jpg.
        app.click("移除")
        app.click("保存草稿")
        app.click("返回")
        app.waitUntil("edited draft listed") { app.has("New text") }
        // The edit changed the same row instead of adding a second one, because the stored draft
        // is still found under the old id below.
        assertFalse(app.has("Old text"))
        val saved = runBlocking { drafts().getDraft("d-Old text") }!!
        assertEquals(listOf("/sdcard/b.jpg"), saved.localMediaPaths)
        assertEquals(listOf("old"), saved.tags)
    }

    @Test
    fun deleteADraftAndTheListIsEmpty() {
        seed("To delete")
        app.click("To delete")
        app.waitUntil("draft restored") { app.has("To delete") }
        app.click("删除草稿")
        // Waits on the database rather than the screen, so the empty list checked after going back
        // reflects the deletion.
        app.waitUntil("draft deleted") { runBlocking { drafts().getDraft("d-To delete") } == null }
        app.click("返回")
        app.waitUntil("list empty") { app.has("暂无草稿") && !app.has("To delete") }
    }

    /** A post saved with only blanks is kept, and the list shows a placeholder for it. */
    @Test
    fun aBlankPostIsListedWithThePlaceholder() {
        app.click("New post")
        app.type(0, "  ")
        app.click("保存草稿")
        app.click("返回")
        // An empty tag list still shows the "标签: " prefix with nothing after it.
        app.waitUntil("blank draft listed") { app.has("(无内容)") && app.has("标签: ") }
    }
}
