/*
 * Uploads local files to an OBS bucket and deletes objects from it, through one eagerly created
 * instance that holds a single client and its config. The client is built lazily. Any upload or
 * delete that finds no client first fetches the config from getPigeonService, treats a code other
 * than 200 or an empty body as an error, and stores config and client for later calls. Most
 * methods return Observables that do the network work on an io thread and deliver results on the
 * Android main thread. The NoThreadChange variants add no schedulers, and the Sync methods block
 * the caller.
 */
package com.torsaro.weibao.lib_network.obs;

import android.os.Build;
import android.util.Pair;

import com.obs.services.ObsClient;
import com.obs.services.model.DeleteObjectResult;
import com.obs.services.model.PutObjectResult;
import com.obs.services.model.StorageClassEnum;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.bean.ObsDeleteResult;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.wxb.resp.ObsConfigDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ObsHelper {
    private static final ObsHelper ourInstance = new ObsHelper();

    public static final int STORAGE_CLASS_STANDARD = 0;
    public static final int STORAGE_CLASS_WARM = 1;
    public static final int STORAGE_CLASS_COLD = 2;

    public static ObsHelper getInstance() {
        return ourInstance;
    }

    /**
     * SimpleDateFormat is not thread-safe, and uploads format timestamps on io threads, so every
     * use goes through formatTimestamp, which locks on this instance. The pattern produces 17
     * digits, down to milliseconds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    private Random random = new Random();

    /**
     * Each init path sets this before obsClient. Every put and delete reads the bucket from it.
     */
    ObsConfigDTO obsConfig;
    private ObsClient obsClient;

    private ObsHelper() {
    }

    /**
     * Builds the client the same way as initObsClient(), but reports through callbacks on the main
     * thread. RxJava routes an exception thrown inside the success lambda to onError, so a bad
     * code or an empty body reaches onError, not onNext.
     */
    private Disposable init(Consumer<ObsConfigDTO> onNext, Consumer<Throwable> onError) {
        return ServerManagerV2.INS.getPigeonService()
                .obsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg.getCode() != 200) {
                        throw new Exception(String.format("Get obs config error. (code = %d, message = %s)", msg.getCode(), msg.getMessage()));
                    }

                    ObsConfigDTO cfg = msg.getData();
                    if (cfg == null) {
                        throw new Exception("ObsConfig is null.");
                    }

                    obsConfig = cfg;
                    obsClient = initObsClient(cfg.getUrl(), obsConfig.getAk(), obsConfig.getSk());
                    onNext.accept(obsConfig);
                }, onError);
    }

    /**
     * True once any init path has stored a client. Nothing here sets it back to null, so later
     * calls reuse the first config.
     */
    public boolean isInit() {
        return obsClient != null;
    }

    private String formatTimestamp(Date date) {
        synchronized (simpleDateFormat) {
            return simpleDateFormat.format(date);
        }
    }

    private ObsClient initObsClient(String url, String ak, String sk) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            return new ObsClient(ak, sk, url);
        }
        return new ObsClient(ak, sk, String.format("%s%s", "http://", url));
    }

    /**
     * The whole list is uploaded in one background pass and arrives on the main thread as one
     * result list. With no client yet, the config fetch and the uploads run one after the other in
     * the same io chain.
     */
    public Observable<List<ObsPutResult>> upload(String typeCode, List<String> filePathList) {
        if (obsClient != null) {
            return Observable
                    .just(filePathList)
                    .subscribeOn(Schedulers.io())
                    .map(paths -> uploadSync(typeCode, filePathList))
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return initObsClient()
                    .map(client -> uploadSync(typeCode, filePathList))
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    /**
     * Fetches the config on an io thread and emits the new client. A response code other than 200,
     * or a null body, becomes an onError that carries the message.
     */
    private Observable<ObsClient> initObsClient() {
        return ServerManagerV2.INS.getPigeonService()
                .obsConfig()
                .subscribeOn(Schedulers.io())
                .map(msg -> {
                    if (msg.getCode() != 200) {
                        throw new Exception(String.format("Get obs config error. (code = %d, message = %s)", msg.getCode(), msg.getMessage()));
                    }

                    ObsConfigDTO cfg = msg.getData();
                    if (cfg == null) {
                        throw new Exception("ObsConfig is null.");
                    }

                    obsConfig = cfg;
                    obsClient = initObsClient(cfg.getUrl(), obsConfig.getAk(), obsConfig.getSk());
                    return obsClient;
                });
    }

    /**
     * Same as initObsClient(), but with no subscribeOn, so it runs on whatever thread the
     * service's Observable uses.
     */
    private Observable<ObsClient> initObsClientNoThreadChange() {
        return ServerManagerV2.INS.getPigeonService()
                .obsConfig()
                .map(msg -> {
                    if (msg.getCode() != 200) {
                        throw new Exception(String.format("Get obs config error. (code = %d, message = %s)", msg.getCode(), msg.getMessage()));
                    }

                    ObsConfigDTO cfg = msg.getData();
                    if (cfg == null) {
                        throw new Exception("ObsConfig is null.");
                    }

                    obsConfig = cfg;
                    obsClient = initObsClient(cfg.getUrl(), obsConfig.getAk(), obsConfig.getSk());
                    return obsClient;
                });
    }

    public ObsHelper initObsHelper(){
        // blockingFirst holds the calling thread until the config arrives. It rethrows any
        // failure, with checked exceptions wrapped in RuntimeException.
        initObsClient().blockingFirst();
        return getInstance();
    }

    public List<ObsPutResult> uploadSync(String typeCode, List<String> filePathList) {
        List<ObsPutResult> results = new ArrayList<>(filePathList.size());

        // One random start keeps a batch's numbers consecutive and below 999. For example, with 3
        // files, if nextInt(996) returns 10, the files get 10, 11 and 12. With 999 or more paths
        // the bound is zero or negative, and nextInt throws IllegalArgumentException. An empty
        // list uploads nothing and returns an empty list.
        int index = random.nextInt(999 - filePathList.size());
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);
            File file = new File(filePath);

            Date date = new Date();
            String timestamp = formatTimestamp(date);
            // yyyyMMddHHmmssSSS_wb_type_index_android.ext
            String objectKey = String.format(Locale.CHINA, "%s_%s_%s_%d_android%s", timestamp, "wb", typeCode, index + i, getFileExtension(file));

            // Files upload one after another. An exception from any put stops the loop, and the
            // files already sent are not reported.
            ObsPutResult result = uploadSync(file, objectKey);
            results.add(result);
        }
        return results;
    }

    public ObsPutResult uploadSync(File file, String objectKey) {
        // With no client, this calls initObsHelper, which blocks until the config loads or throws.
        if (obsClient == null) {
            initObsHelper();
        }
        PutObjectResult result = obsClient.putObject(obsConfig.getBucket(), objectKey, file);
        return new ObsPutResult(
                result.getBucketName(),
                result.getObjectKey(),
                result.getEtag(),
                result.getVersionId(),
                getObjectStorageClassInt(result),
                result.getObjectUrl()
        );
    }

    /**
     * Returns the part of the file name from its last dot on, dot included: "a.tar.gz" gives
     * ".gz", and a name with no dot gives an empty string. getName drops the directories first, so
     * a dot in a folder name is never picked.
     */
    public static String getFileExtension(File file) {
        String filename = file.getName();
        int index = filename.lastIndexOf(".");
        if (index == -1) {
            return "";
        }
        return filename.substring(index);
    }

    public Observable<ObsPutResult> upload(String typeCode, String filePath) {
        File file = new File(filePath);
        // A missing file reaches subscribers through onError as FileNotFoundException; it is not
        // thrown here.
        if (file.exists()) {
            return upload(typeCode, file);
        }
        return Observable.error(new FileNotFoundException());
    }

    public String getUploadObjectKey(String typeCode, File file){
        Date date = new Date();
        String timestamp = formatTimestamp(date);
        // yyyyMMddHHmmssSSS_wb_type_index_android.ext
        int maxLen = 999;
        // Unlike the batch path, the number here is a fresh random value from 0 to 998 on each
        // call, not part of a sequence.
        return String.format(Locale.CHINA, "%s_%s_%s_%d_android%s", timestamp, "wb", typeCode, random.nextInt(maxLen), getFileExtension(file));
    }

    public Observable<ObsPutResult> upload(String typeCode, File file) {
        // The key, and its timestamp, are fixed when this method is called, not when the returned
        // Observable is subscribed.
        String objectKey = getUploadObjectKey(typeCode, file);
        return uploadOrig(objectKey, file);
    }

    public Observable<ObsPutResult> uploadNoThreadChange(String typeCode, File file) {
        Date date = new Date();
        String timestamp = formatTimestamp(date);
        // yyyyMMddHHmmssSSS_wb_type_index_android.ext
        int maxLen = 999;
        // Builds the same key format as getUploadObjectKey, inline. A change to the format must be
        // made here, there and in uploadSync.
        String objectKey = String.format(Locale.CHINA, "%s_%s_%s_%d_android%s", timestamp, "wb", typeCode, random.nextInt(maxLen), getFileExtension(file));

        return uploadOrigNoThreadChange(objectKey, file);
    }

    public Observable<ObsPutResult> uploadOrig(String objectKey, File file) {
        // The lambdas read obsClient and obsConfig when they run, not when this branch is chosen.
        // The pair only carries the values and is never read.
        if (obsClient != null) {
            return Observable.just(new Pair<>(objectKey, file))
                    .subscribeOn(Schedulers.io())
                    .map(pair -> {
                        PutObjectResult result = obsClient.putObject(obsConfig.getBucket(), objectKey, file);
                        return new ObsPutResult(
                                result.getBucketName(),
                                result.getObjectKey(),
                                result.getEtag(),
                                result.getVersionId(),
                                getObjectStorageClassInt(result),
                                result.getObjectUrl()
                        );
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return initObsClient()
                    .map(client -> {
                        PutObjectResult result = client.putObject(obsConfig.getBucket(), objectKey, file);
                        return new ObsPutResult(
                                result.getBucketName(),
                                result.getObjectKey(),
                                result.getEtag(),
                                result.getVersionId(),
                                getObjectStorageClassInt(result),
                                result.getObjectUrl()
                        );
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Observable<ObsPutResult> uploadOrigNoThreadChange(String objectKey, File file) {
        // With no schedulers, the put runs on the subscribing thread, so a subscriber on the main
        // thread would do the network work there.
        if (obsClient != null) {
            return Observable.just(new Pair<>(objectKey, file))
                    .map(pair -> {
                        PutObjectResult result = obsClient.putObject(obsConfig.getBucket(), objectKey, file);
                        return new ObsPutResult(
                                result.getBucketName(),
                                result.getObjectKey(),
                                result.getEtag(),
                                result.getVersionId(),
                                getObjectStorageClassInt(result),
                                result.getObjectUrl()
                        );
                    });
        } else {
            return initObsClientNoThreadChange()
                    .map(client -> {
                        PutObjectResult result = client.putObject(obsConfig.getBucket(), objectKey, file);
                        return new ObsPutResult(
                                result.getBucketName(),
                                result.getObjectKey(),
                                result.getEtag(),
                                result.getVersionId(),
                                getObjectStorageClassInt(result),
                                result.getObjectUrl()
                        );
                    });
        }
    }

    /**
     * Deletes the object with this key from the configured bucket, starting the client lazily as
     * the upload paths do. It delivers the delete marker flag, the key and the version id on the
     * main thread.
     */
    public Observable<ObsDeleteResult> deleteOrig(String objectKey) {
        if (obsClient != null) {
            return Observable.just(objectKey)
                    .subscribeOn(Schedulers.io())
                    .map(s -> {
                        DeleteObjectResult result = obsClient.deleteObject(obsConfig.getBucket(), objectKey);
                        return new ObsDeleteResult(result.isDeleteMarker(), result.getObjectKey(), result.getVersionId());
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return initObsClient()
                    .map(client -> {
                        DeleteObjectResult result = client.deleteObject(obsConfig.getBucket(), objectKey);
                        return new ObsDeleteResult(result.isDeleteMarker(), result.getObjectKey(), result.getVersionId());
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * WARM maps to 1, COLD to 2, and STANDARD or any other enum value to 0; a missing class gives
     * -1.
     */
    private int getObjectStorageClassInt(PutObjectResult result) {
        StorageClassEnum storageClassEnum = result.getObjectStorageClass();
        if (storageClassEnum == null) {
            return -1;
        }
        int i;
        switch (storageClassEnum) {
            case WARM:
                i = STORAGE_CLASS_WARM;
                break;
            case COLD:
                i = STORAGE_CLASS_COLD;
                break;
            case STANDARD:
            default:
                i = STORAGE_CLASS_STANDARD;
                break;
        }
        return i;
    }
}
