package com.norlelin.paladin.coinafrique.utils

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.norlelin.paladin.coinafrique.data.Resource
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Error code returned when compressed file is above 1MB
 */
const val COMPRESSOR_FILE_ABOVE_ONE_MEGA_ERROR = 1300

/**
 * Error code returned when we can't read file in to base64 string
 */
const val COMPRESSOR_BASE64_CONVERSION_ERROR = 1100

/**
 * Error code returned when original file path is invalid
 */
const val COMPRESSOR_FILE_NOT_EXISTS_ERROR = 1200

/**
 * Helper function for the File compression
 */
private val compressionPatch: (Compression) -> Unit = {
    it.default()
    it.size(1_000_000)
}

private fun checkFileSize(compressedFile: File): Resource<File> {
    val compressedFileSize = compressedFile.length()
    Log.d(
        "COMPRESS",
        "Compressed : ${String.format("Size : %s", formatFileSize(compressedFileSize))}"
    )

    // Uses the same 1,000,000-byte limit as compressionPatch. A larger result is reported as
    // COMPRESSOR_FILE_ABOVE_ONE_MEGA_ERROR instead of being returned.
    return if (compressedFileSize > 1_000_000) {
        Resource.error(COMPRESSOR_FILE_ABOVE_ONE_MEGA_ERROR)
    } else {
        Resource.success(compressedFile)
    }
}

private fun encodeFileToBase64(compressedFile: File): Resource<String> {
    val compressedFileSize = compressedFile.length()
    Log.d(
        "COMPRESS",
        "Compressed : ${String.format("Size : %s", formatFileSize(compressedFileSize))}"
    )

    // The size is checked before reading, so an oversized file is never loaded into memory.
    if (compressedFileSize > 1_000_000)
        return Resource.error(COMPRESSOR_FILE_ABOVE_ONE_MEGA_ERROR)

    val byteArrayOutputStream = ByteArrayOutputStream()
    val input = FileInputStream(compressedFile)
    val buffer = ByteArray(1024)
    var read = -1

    try {
        // Reads the file in 1,024-byte chunks until read returns -1 at end of file. An IOException
        // partway through gives COMPRESSOR_BASE64_CONVERSION_ERROR.
        while (true) {
            read = input.read(buffer)

            if (read != -1)
                byteArrayOutputStream.write(buffer, 0, read)
            else
                break
        }
    } catch (ex: IOException) {
        return Resource.error(COMPRESSOR_BASE64_CONVERSION_ERROR)
    } finally {
        input.close()
    }


    // NO_WRAP keeps the output on one line. 1,000,000 bytes encode to 1,333,336 characters.
    return Resource.success(
        Base64.encodeToString(
            byteArrayOutputStream.toByteArray(),
            Base64.NO_WRAP
        )
    )
}

/**
 * Helper function to compute file size into readable formatting
 */
private fun formatFileSize(size: Long): String {
    // A size of zero or less returns "0" with no unit, which also avoids taking log10 of zero.
    if (size <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // This is the whole number of 1,024 steps in size, e.g. 1,536 bytes gives 1, and the result is
    // 1536 / 1024 = "1.5 KB".
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

/**
 * A function that compresses the given image file (<1MB) and returns the base64 String representation of the new compressed image.
 * @param file Original image.
 * @param context Context used for the compression.
 */
suspend fun getCompressedBase64(file: File, context: Context): Resource<String> =
    withContext(Dispatchers.Default) {
        // Compression runs on Dispatchers.Default. Any exception, including from Compressor,
        // becomes error code 0, separate from the named codes.
        return@withContext try {
            Log.d("COMPRESS", "Original: ${String.format("Size : %s", formatFileSize(file.length()))}")
            val compressedFile = Compressor.compress(context, file) {
                // Every entry point shares compressionPatch, so all of them apply the default
                // settings and then the 1,000,000-byte size target.
                compressionPatch(this)
            }
            encodeFileToBase64(compressedFile)
        } catch (ex: Exception) {
            Resource.error(0)
        }
    }

/**
 * A function that compresses the given image file (<1MB) and returns a compressed File object.
 * @param file Original image File.
 * @param context Context used for the compression.
 */
suspend fun getCompressedFile(file: File, context: Context): Resource<File> =
    withContext(Dispatchers.Default) {
        return@withContext try {
            Log.d("COMPRESS", "Original: ${String.format("Size : %s", formatFileSize(file.length()))}")
            val compressedFile = Compressor.compress(context, file) {
                compressionPatch(this)
            }
            checkFileSize(compressedFile)
        } catch (ex: Exception) {
            Resource.error(0)
        }
    }

/**
 * A function that compresses the image at a path (<1MB) and returns the base64 String representation of the new compressed image.
 * @param path Original image file path.
 * @param context Context used for the compression.
 */
suspend fun getCompressedBase64(path: String, context: Context): Resource<String> =
    withContext(Dispatchers.Default) {
        return@withContext try {
            val file = File(path)
            // A missing path returns COMPRESSOR_FILE_NOT_EXISTS_ERROR before any compression, not
            // the generic 0.
            if (!file.exists())
                return@withContext Resource.error(COMPRESSOR_FILE_NOT_EXISTS_ERROR)
            else {
                Log.d("COMPRESS", "Original: ${String.format("Size : %s", formatFileSize(file.length()))}")
                val compressedFile = Compressor.compress(context, file) {
                    compressionPatch(this)
                }
                encodeFileToBase64(compressedFile)
            }
        } catch (ex: Exception) {
            Resource.error(0)
        }
    }

/**
 * A function that compresses the uri image (<1MB) and returns a compressed File object.
 * @param uri Original image uri.
 * @param context Context used for the compression.
 */
suspend fun getCompressedFile(uri: Uri, context: Context): Resource<File> =
    withContext(Dispatchers.Default) {
        return@withContext try {
            // The bitmap from the uri is first written to a file by ImageUtils.compressBitmap,
            // then compressed again by Compressor.
            val file = ImageUtils.compressBitmap(
                context.contentResolver.getBitmap(uri),
                context,
                uri.path,
            )
            if (!file.exists())
                return@withContext Resource.error(COMPRESSOR_FILE_NOT_EXISTS_ERROR)
            else {
                Log.d("COMPRESS", "Original: ${String.format("Size : %s", formatFileSize(file.length()))}")
                val compressedFile = Compressor.compress(context, file) {
                    compressionPatch(this)
                }
                // Returns the compressed file without the size check that checkFileSize applies.
                Resource.success(compressedFile)
            }
        } catch (ex: Exception) {
            Resource.error(0)
        }
    }

/**
 * A function that compresses the uri image (<1MB) and returns the base64 String representation of the new compressed image.
 * The intermediate bitmap file is deleted afterwards.
 * @param uri Original image uri.
 * @param context Context used for the compression.
 */
suspend fun getCompressedBase64(uri: Uri, context: Context): Resource<String> =
    withContext(Dispatchers.Default) {
        // Declared outside the try so that the finally block can delete the intermediate file on
        // every exit, including the early return.
        var file: File? = null
        return@withContext try {
            file = ImageUtils.compressBitmap(
                context.contentResolver.getBitmap(uri),
                context,
                uri.path,
            )
            if (!file.exists())
                return@withContext Resource.error(COMPRESSOR_FILE_NOT_EXISTS_ERROR)
            else {
                Log.d("COMPRESS", "Original: ${String.format("Size : %s", formatFileSize(file.length()))}")
                val compressedFile = Compressor.compress(context, file) {
                    compressionPatch(this)
                }
                encodeFileToBase64(compressedFile)
            }
        } catch (ex: Exception) {
            Resource.error(0)
        } finally {
            // A failed delete is ignored so that it cannot replace the result already returned.
            try {
                file?.delete()
            } catch (ex: Exception) {
            }
        }
    }
