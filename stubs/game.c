/* Stand-in for the game's native library "game": each native that the Java side calls
 * reports its call to the Android log under the tag "game", e.g. "GetBuy 3". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *name, jint value) {
    char text[64];
    snprintf(text, sizeof text, "%s %d", name, (int) value);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetBuy(JNIEnv *env, jclass cls, jint gold) {
    report(env, "GetBuy", gold);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GeFailure(JNIEnv *env, jclass cls, jint sms) {
    report(env, "GeFailure", sms);
}
