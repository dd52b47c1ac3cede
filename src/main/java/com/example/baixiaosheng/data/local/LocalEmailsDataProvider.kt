/*
 * Returns local emails and folder names as plain lists, not as flows like EmailsRepository.
 */
package com.example.baixiaosheng.data.local

import com.example.baixiaosheng.data.Email

/**
 * 本地电子邮件数据；应用不带任何示例邮件，所以两个列表都为空。
 */
object LocalEmailsDataProvider {
    fun getAllEmails(): List<Email> = emptyList()

    fun getAllFolders(): List<String> = emptyList()
}
