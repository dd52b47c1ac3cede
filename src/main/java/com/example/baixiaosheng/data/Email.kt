package com.example.baixiaosheng.data

/**
 * 一封电子邮件；mailbox 是它所在的文件夹。
 */
data class Email(
    val id: Long,
    val mailbox: MailboxType
)
