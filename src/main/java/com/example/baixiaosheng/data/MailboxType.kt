package com.example.baixiaosheng.data

/**
 * 邮件所在的文件夹类型。
 */
enum class MailboxType
