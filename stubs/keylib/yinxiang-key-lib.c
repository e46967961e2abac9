/*
 * Stand-in for the app's native key library (libyinxiang-key-lib.so, loaded by
 * net.idik.yinxiang.keylib.KeySeedUtils). It does not hold the app's seeds: each seed is a random
 * value made once per install and kept in the app's private files (<filesDir>/keyseed/<name>).
 * Built for this machine by build/native.sh.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <sys/stat.h>
#include <unistd.h>

#define SEED_LENGTH 32

/* The seed called name, made on first use; NULL when it can't be read or made. */
static jstring seed(JNIEnv *env, jobject context, const char *name) {
    jobject dir = (*env)->CallObjectMethod(env, context,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, context), "getFilesDir", "()Ljava/io/File;"));
    if ((*env)->ExceptionCheck(env) || dir == NULL) return NULL;
    jstring jdir = (*env)->CallObjectMethod(env, dir,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, dir), "getAbsolutePath", "()Ljava/lang/String;"));
    if ((*env)->ExceptionCheck(env)) return NULL;

    char path[4096], tmp[4200], value[SEED_LENGTH + 1] = {0};
    const char *files = (*env)->GetStringUTFChars(env, jdir, NULL);
    snprintf(path, sizeof path, "%s/keyseed", files);
    mkdir(path, 0700);
    snprintf(path, sizeof path, "%s/keyseed/%s", files, name);
    (*env)->ReleaseStringUTFChars(env, jdir, files);

    int fd = open(path, O_RDONLY);
    if (fd < 0) {
        /* Written under a name of this thread's own, then linked into place: when two threads
         * make the same seed at once, the first link wins and both read its value. */
        unsigned char raw[SEED_LENGTH / 2];
        int random = open("/dev/urandom", O_RDONLY);
        if (random < 0) return NULL;
        ssize_t got = read(random, raw, sizeof raw);
        close(random);
        if (got != sizeof raw) return NULL;
        for (size_t i = 0; i < sizeof raw; i++) snprintf(value + 2 * i, 3, "%02x", raw[i]);
        snprintf(tmp, sizeof tmp, "%s.%d.%p", path, (int) getpid(), (void *) raw);
        int out = open(tmp, O_WRONLY | O_CREAT | O_TRUNC, 0600);
        if (out < 0) return NULL;
        got = write(out, value, SEED_LENGTH);
        close(out);
        if (got == SEED_LENGTH) link(tmp, path);
        unlink(tmp);
        fd = open(path, O_RDONLY);
        if (fd < 0) return NULL;
    }
    ssize_t got = read(fd, value, SEED_LENGTH);
    close(fd);
    if (got != SEED_LENGTH) return NULL;
    return (*env)->NewStringUTF(env, value);
}

#define SEED(method, name) \
    JNIEXPORT jstring JNICALL Java_net_idik_yinxiang_keylib_KeySeedJni_##method(JNIEnv *env, jobject self, jobject context) { \
        return seed(env, context, name); \
    }

SEED(getNetKeySeed, "net")
SEED(getSslKeySeed, "ssl")
SEED(getSslTrueKeySeed, "ssl_true")
SEED(getAppSettingKeySeed, "app_setting")
SEED(getUserSettingKeySeed, "user_setting")
SEED(getAppDatabaseKeySeed, "app_database")
SEED(getUserDatabaseKeySeed, "user_database")
