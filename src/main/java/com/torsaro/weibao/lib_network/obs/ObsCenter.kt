/*
 * Uploads local files to OBS object storage through one shared client. An upload call finds the
 * client missing, fetches the OBS configuration from the server, keeps it in config and builds the
 * client from it; later calls reuse both. Each file goes into the configured bucket, and each
 * result becomes an ObsPutResult.
 */
package com.torsaro.weibao.lib_network.obs

import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.PutObjectResult
import com.obs.services.model.StorageClassEnum
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult
import com.torsaro.weibao.lib_network.wxb.resp.ObsConfigDTO
import java.io.File

object ObsCenter {

    var client: ObsClient? = null

    var config: ObsConfigDTO? = null
    /**
     * Does nothing while config is null, so client stays null.
     */
    fun initClient() {
        config?.apply {
            client = ObsClient(
                ak, sk, url
            )
        }
    }

    suspend fun upload(fileList: List<String>): List<ObsPutResult> {
        var result = arrayListOf<ObsPutResult>()
        if (client == null) {
            val resp = ServerManagerV2.INS.webService.obsConfig()
            // A code other than 200 or missing data stops the whole upload with an ObsException
            // before any file is sent.
            if (resp.code == 200 && resp.data != null) {
                config = resp.data
                initClient()
            } else {
                throw ObsException("obs 初始化失败")
            }
        }
        client?.apply {
            fileList.forEach {
                File(it).apply {
                    // The object key is the file's last path segment, so /a/b/photo.jpg is stored
                    // as photo.jpg.
                    putObject(config?.bucket, name, this).let {
                        result.add(
                            ObsPutResult(
                                it.bucketName,
                                it.objectKey,
                                it.etag,
                                it.versionId,
                                getObjectStorageClassInt(it),
                                it.objectUrl
                            )
                        )
                    }
                }
            }
        }
        return result
    }

    private fun getObjectStorageClassInt(it: PutObjectResult): Int {
        // A null storage class returns -1 early.
        return when (it.objectStorageClass ?: return (-1)) {
            StorageClassEnum.STANDARD -> 0
            StorageClassEnum.WARM -> 1
            StorageClassEnum.COLD -> 2
        }
    }

}
