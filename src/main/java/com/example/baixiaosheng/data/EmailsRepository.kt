/*
 * Declares an email source: flows of all emails, of one mailbox, or of emails by id, plus a list
 * of folder names.
 */
package com.example.baixiaosheng.data

import kotlinx.coroutines.flow.Flow

/**
 * 电子邮件数据源。
 */
interface EmailsRepository {
    fun getAllEmails(): Flow<List<Email>>

    fun getAllFolders(): List<String>

    fun getCategoryEmails(category: MailboxType): Flow<List<Email>>

    fun getEmailFromId(id: Long): Flow<List<Email>>
}
