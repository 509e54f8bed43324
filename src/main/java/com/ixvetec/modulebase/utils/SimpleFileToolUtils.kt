/*
 * Static file helpers: recursive deletion of a directory's contents with an option to keep the
 * directory itself, recursive size of a file tree, and string helpers that split a file name at
 * its last dot. The class cannot be instantiated; every helper lives in the companion object and
 * keeps no state. The File overload of deleteFolder forwards to the path overload, which recurses
 * into subdirectories.
 */
package com.ixvetec.modulebase.utils

import android.text.TextUtils
import java.io.File

/**
 * 文件工具类
 */
class SimpleFileToolUtils private constructor() {

    /**
     * Together with the private constructor, this throw stops instances being created, even
     * through reflection.
     */
    init {
        throw AssertionError("这个是一个工具类, 不能创建实例对象.")
    }

    companion object {

        /**
         * * 删除文件夹
         *
         * @param folderPath
         * 文件路径
         * @param isDeleteRootFolder
         * true 全部删除 - false 保留文件夹
         */
        fun deleteFolder(folderPath: String?, isDeleteRootFolder: Boolean) {
            if (!TextUtils.isEmpty(folderPath)) {
                val file = File(folderPath)
                // Paths that do not exist, plain files and directories that cannot be listed are
                // ignored silently.
                if (file.exists() && file.isDirectory && file.listFiles() != null) {
                    for (childFile in file.listFiles()) {
                        if (childFile.isFile) {
                            childFile.delete()
                        } else if (childFile.isDirectory) {
                            // Subdirectories are emptied before they are removed, since a
                            // directory must be empty to be deleted; isDeleteRootFolder applies
                            // only to the top folder.
                            deleteFolder(childFile.absolutePath, true)
                        }
                    }
                    if (isDeleteRootFolder) {
                        file.delete()
                    }
                }

            }
        }


        fun deleteFolder(folder: File, isDeleteRootFolder: Boolean) {
            deleteFolder(folder.path, isDeleteRootFolder)
        }

        /**
         * Android获取一个文件夹大小的方法实例
         *
         * @param folder
         * @return
         */
        fun getFolderSize(folder: File): Long {
            var size: Long = 0
            if (folder.isFile) {
                // A plain file contributes its byte length; a path that is neither a file nor a
                // directory counts as 0.
                size = size + folder.length()
            } else if (folder.isDirectory) {
                val files = folder.listFiles()
                if (files != null) {
                    for (subFile in files) {
                        // Sizes are summed depth-first, e.g. a folder with files of 10 and 20
                        // bytes plus a subfolder holding a 5-byte file gives 35.
                        size += getFolderSize(subFile)
                    }
                }
            }

            return size
        }

        /**
         * 获取扩展名
         *
         * @param filename
         * 文件名（不含路径）
         * @return 扩展名
         */
        fun getExtensionName(filename: String?): String? {
            var filename = filename
            if (filename != null && filename.length > 0) {
                val dot = filename.lastIndexOf('.')
                // Example: "photo.jpg" has its dot at 5 and returns "jpg"; "photo" and "photo."
                // are returned unchanged, as are null and empty input.
                if (dot > -1 && dot < filename!!.length - 1) {
                    return filename.substring(dot + 1)
                }
            }
            return filename
        }

        /**
         * Java获取不带扩展名的文件名
         *
         * @param filename
         * 文件名（不含路径）
         * @return 不带扩展名的文件名
         */

        fun getFileNameNoEx(filename: String?): String? {
            var filename = filename
            if (filename != null && filename.length > 0) {
                val dot = filename.lastIndexOf('.')
                // Example: "a.tar.gz" is cut at its last dot, giving "a.tar"; a name with no dot
                // is returned as is.
                if (dot > -1 && dot < filename!!.length) {
                    return filename.substring(0, dot)
                }
            }
            return filename
        }

        /**
         * Like the next two helpers, returns an empty string for any input, including null.
         */
        fun lastPathComponent(filename: String?): String? {
            return ""
        }

        fun pathExtension(filename: String?): String? {
            return ""
        }

        fun stringByDeletingPathExtension(filename: String?): String? {
            return ""
        }

    }


}
