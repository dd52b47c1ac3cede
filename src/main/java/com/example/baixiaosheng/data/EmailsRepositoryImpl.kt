/*
 * Serves email data from LocalEmailsDataProvider inside cold flows, so the provider is read each
 * time a flow is collected, not when the method is called. Folder names are returned directly.
 * Filtering by mailbox and lookup by id both scan the full email list on every collection.
 */
package com.example.baixiaosheng.data

import com.example.baixiaosheng.data.local.LocalEmailsDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 通过从 LocalEmailsDataProvider 获取电子邮件来实现 EmailsRepository
 */
class EmailsRepositoryImpl : EmailsRepository {
    /**
     * 将 [Email] 列表作为 [Flow] 返回。
     */
    override fun getAllEmails(): Flow<List<Email>> =
        flow {
            emit(LocalEmailsDataProvider.getAllEmails())
        }

    /**
     * 返回文件夹名称列表。
     */
    override fun getAllFolders(): List<String> =
        LocalEmailsDataProvider.getAllFolders()

    /**
     * 返回对应于特定文件夹的 [Email] 列表作为 [Flow]。
     */
    override fun getCategoryEmails(category: MailboxType): Flow<List<Email>> =
        flow {
            val categoryEmails = LocalEmailsDataProvider.getAllEmails().filter {
                it.mailbox == category
            }
            emit(categoryEmails)
        }

    /**
     * 查找与 [id] 匹配的 [Email]；以列表发射，找不到时为空列表。
     */
    override fun getEmailFromId(id: Long): Flow<List<Email>> =
        flow {
            val emails = LocalEmailsDataProvider.getAllEmails()
            // find returns the first email whose id matches, so any later duplicates are ignored.
            val email = emails.find { email ->
                email.id == id
            }
            emit(listOfNotNull(email))
        }
}
