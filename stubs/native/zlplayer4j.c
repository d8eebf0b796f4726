/* Stand-in for the native library libZLPlayer4J that com.cyderix.sdk.ZLPlayer4J loads (a video player SDK's
 * native part, not available here): every native method is a plain no-op that reports success; createPlayer hands
 * out a new positive player id; nothing is played. build/android.sh compiles it with gcc for the tests. */
#include <jni.h>

#define PLAYER(name) Java_com_cyderix_sdk_ZLPlayer4J_##name

static jint last_player_id = 0;

JNIEXPORT jint JNICALL PLAYER(init)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL PLAYER(cleanup)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL PLAYER(createPlayer)(JNIEnv *env, jclass cls, jobject surface, jint mode, jboolean hardDecode) {
    return ++last_player_id;
}
JNIEXPORT jint JNICALL PLAYER(destroyPlayer)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jint JNICALL PLAYER(setPlayerSurface)(JNIEnv *env, jclass cls, jint id, jobject surface) { return 0; }
JNIEXPORT jint JNICALL PLAYER(setViewMode)(JNIEnv *env, jclass cls, jint id, jint mode) { return 0; }
JNIEXPORT jint JNICALL PLAYER(setPlayMode)(JNIEnv *env, jclass cls, jint id, jint mode) { return 0; }
JNIEXPORT jint JNICALL PLAYER(startPlay)(JNIEnv *env, jclass cls, jint id, jstring url, jint mode) { return 0; }
JNIEXPORT jint JNICALL PLAYER(startPlayList)(JNIEnv *env, jclass cls, jint id, jobjectArray list, jint mode) { return 0; }
JNIEXPORT jint JNICALL PLAYER(appendList)(JNIEnv *env, jclass cls, jint id, jobjectArray list) { return 0; }
JNIEXPORT jint JNICALL PLAYER(playNext)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jint JNICALL PLAYER(stopPlay)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jint JNICALL PLAYER(pausePlay)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jint JNICALL PLAYER(resumePlay)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jint JNICALL PLAYER(seekPlay)(JNIEnv *env, jclass cls, jint id, jint second) { return 0; }
JNIEXPORT jint JNICALL PLAYER(mute)(JNIEnv *env, jclass cls, jint id, jboolean mute) { return 0; }
JNIEXPORT jint JNICALL PLAYER(setPlaySpeed)(JNIEnv *env, jclass cls, jint id, jfloat speed) { return 0; }
JNIEXPORT jint JNICALL PLAYER(enableHardDecode)(JNIEnv *env, jclass cls, jint id, jboolean enable) { return 0; }
JNIEXPORT jint JNICALL PLAYER(enableInverseColor)(JNIEnv *env, jclass cls, jint id, jboolean enable) { return 0; }
JNIEXPORT jint JNICALL PLAYER(startRecord)(JNIEnv *env, jclass cls, jint id, jstring filename) { return 0; }
JNIEXPORT jint JNICALL PLAYER(stopRecord)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jboolean JNICALL PLAYER(isRecord)(JNIEnv *env, jclass cls, jint id) { return JNI_FALSE; }
JNIEXPORT jint JNICALL PLAYER(captureFile)(JNIEnv *env, jclass cls, jint id, jstring filename) { return 0; }
JNIEXPORT jobject JNICALL PLAYER(capture)(JNIEnv *env, jclass cls, jint id) { return NULL; }
JNIEXPORT jint JNICALL PLAYER(getPlayStatus)(JNIEnv *env, jclass cls, jint id) { return 0; }
JNIEXPORT jstring JNICALL PLAYER(getMediaInfo)(JNIEnv *env, jclass cls, jint id) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL PLAYER(version)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, "stand-in"); }
JNIEXPORT void JNICALL PLAYER(setLogLevel)(JNIEnv *env, jclass cls, jint level) { }
JNIEXPORT jstring JNICALL PLAYER(error2String)(JNIEnv *env, jclass cls, jint err) { return (*env)->NewStringUTF(env, ""); }
