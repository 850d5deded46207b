/*
 * Stand-in for the Qt host's native side (the Qt scene and renderer behind QtTool, not rebuilt).
 * It draws nothing: it keeps the models QtTool is given (id, size from a binary STL's bounds,
 * position, rotation, scale, mirror) on a build plate, answers the read-back calls from that state
 * and calls QtTool back (qtInitFinish, modelInitFinish, viewChanged, error, onProcessPNG) on the
 * calling thread, as the host calls it back on its own. Built with gcc by the Maven build into
 * target/native/libqthost.so; loaded by the Qt host stand-in (com.valralio.lib.qt.QtHostFragment).
 */
#include <jni.h>
#include <math.h>
#include <string.h>

#define MAX_MODELS 64
#define MAX_STACK 16
#define FN(name) Java_com_valralio_module_model_utils_QtTool_##name

typedef struct {
    int id;
    float sx, sy, sz;  /* size at scale 1, mm */
    float x, y, z;     /* centre on the plate, mm */
    float rx, ry, rz;  /* degrees */
    float scale;
    int mirrored;
} Model;

typedef struct {
    Model models[MAX_MODELS];
    int count;
    int selected;
} Scene;

static Scene scene;
static Scene stack[MAX_STACK];
static int stackSize;
static float plate[3] = {220, 220, 250};
static int view;
static jclass qtTool;

/* ---- calls back into QtTool ---- */

static void callBack(JNIEnv *env, const char *name) {
    if (!qtTool) return;
    jmethodID m = (*env)->GetStaticMethodID(env, qtTool, name, "()V");
    if (m) (*env)->CallStaticVoidMethod(env, qtTool, m);
}

static void error(JNIEnv *env, int code) {
    if (!qtTool) return;
    jmethodID m = (*env)->GetStaticMethodID(env, qtTool, "error", "(I)V");
    if (m) (*env)->CallStaticVoidMethod(env, qtTool, m, code);
}

/* ---- the scene ---- */

static Model *selected(void) {
    return scene.selected >= 0 && scene.selected < scene.count ? &scene.models[scene.selected] : NULL;
}

static float half(const Model *m, int axis) {
    return (axis == 0 ? m->sx : axis == 1 ? m->sy : m->sz) * m->scale / 2;
}

static void clamp(Model *m) {
    float hx = half(m, 0), hy = half(m, 1);
    if (m->x < hx) m->x = hx;
    if (m->x > plate[0] - hx) m->x = plate[0] - hx;
    if (m->y < hy) m->y = hy;
    if (m->y > plate[1] - hy) m->y = plate[1] - hy;
}

static int overlap(const Model *a, const Model *b) {
    return fabsf(a->x - b->x) < half(a, 0) + half(b, 0) && fabsf(a->y - b->y) < half(a, 1) + half(b, 1);
}

/* The size of a binary STL (80-byte header, count, 50 bytes a triangle); anything else is a 20 mm cube. */
static void measure(Model *m, const unsigned char *b, jsize n) {
    m->sx = m->sy = m->sz = 20;
    if (n < 84) return;
    unsigned int count = b[80] | b[81] << 8 | b[82] << 16 | (unsigned int) b[83] << 24;
    if (count == 0 || (jlong) 84 + (jlong) count * 50 != n) return;
    float lo[3] = {INFINITY, INFINITY, INFINITY}, hi[3] = {-INFINITY, -INFINITY, -INFINITY};
    for (unsigned int t = 0; t < count; t++)
        for (int v = 0; v < 3; v++)
            for (int a = 0; a < 3; a++) {
                float f;
                memcpy(&f, b + 84 + t * 50 + 12 + v * 12 + a * 4, 4);
                if (f < lo[a]) lo[a] = f;
                if (f > hi[a]) hi[a] = f;
            }
    m->sx = hi[0] - lo[0];
    m->sy = hi[1] - lo[1];
    m->sz = hi[2] - lo[2];
}

/* Lays the models out in rows from the plate's corner, 5 mm apart. */
static void layout(void) {
    float x = 5, y = 5, row = 0;
    for (int i = 0; i < scene.count; i++) {
        Model *m = &scene.models[i];
        float w = half(m, 0) * 2, d = half(m, 1) * 2;
        if (x + w > plate[0] && x > 5) { x = 5; y += row + 5; row = 0; }
        m->x = x + w / 2;
        m->y = y + d / 2;
        x += w + 5;
        if (d > row) row = d;
    }
}

/* ---- the host's start and end of a scene ---- */

JNIEXPORT void JNICALL Java_com_valralio_lib_qt_QtHostFragment_start(JNIEnv *env, jobject host) {
    memset(&scene, 0, sizeof scene);
    scene.selected = -1;
    stackSize = 0;
    view = 0;
    if (!qtTool) {
        jclass c = (*env)->FindClass(env, "com/valralio/module/model/utils/QtTool");
        if (!c) return;
        qtTool = (*env)->NewGlobalRef(env, c);
    }
    callBack(env, "qtInitFinish");
}

JNIEXPORT void JNICALL Java_com_valralio_lib_qt_QtHostFragment_stop(JNIEnv *env, jobject host) {
    memset(&scene, 0, sizeof scene);
    scene.selected = -1;
    stackSize = 0;
}

/* ---- QtTool's external functions ---- */

JNIEXPORT jboolean JNICALL FN(setPlatform)(JNIEnv *env, jobject t, jfloat x, jfloat y, jfloat z) {
    if (x <= 0 || y <= 0 || z <= 0) return JNI_FALSE;
    plate[0] = x; plate[1] = y; plate[2] = z;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(insertBinary)(JNIEnv *env, jobject t, jint id, jbyteArray array) {
    jsize n = array ? (*env)->GetArrayLength(env, array) : 0;
    if (n == 0 || scene.count == MAX_MODELS) {
        error(env, 1);
        return JNI_FALSE;
    }
    Model *m = &scene.models[scene.count];
    memset(m, 0, sizeof *m);
    jbyte *b = (*env)->GetByteArrayElements(env, array, NULL);
    measure(m, (const unsigned char *) b, n);
    (*env)->ReleaseByteArrayElements(env, array, b, JNI_ABORT);
    m->id = id;
    m->scale = 1;
    m->x = plate[0] / 2;
    m->y = plate[1] / 2;
    scene.selected = scene.count++;
    if (scene.count > 1) layout();
    callBack(env, "modelInitFinish");
    callBack(env, "viewChanged");
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL FN(hasModel)(JNIEnv *env, jobject t) { return scene.count; }

JNIEXPORT jintArray JNICALL FN(getModelID)(JNIEnv *env, jobject t) {
    jint ids[MAX_MODELS];
    for (int i = 0; i < scene.count; i++) ids[i] = scene.models[i].id;
    jintArray a = (*env)->NewIntArray(env, scene.count);
    (*env)->SetIntArrayRegion(env, a, 0, scene.count, ids);
    return a;
}

/* Per model: id, x, y, z, rotation x, y, z, scale, mirrored (0 or 1). */
JNIEXPORT jfloatArray JNICALL FN(getModelInfo)(JNIEnv *env, jobject t) {
    jfloat v[MAX_MODELS * 9];
    for (int i = 0; i < scene.count; i++) {
        Model *m = &scene.models[i];
        jfloat row[9] = {(jfloat) m->id, m->x, m->y, m->z, m->rx, m->ry, m->rz, m->scale, (jfloat) m->mirrored};
        memcpy(v + i * 9, row, sizeof row);
    }
    jfloatArray a = (*env)->NewFloatArray(env, scene.count * 9);
    (*env)->SetFloatArrayRegion(env, a, 0, scene.count * 9, v);
    return a;
}

JNIEXPORT void JNICALL FN(writeIndex)(JNIEnv *env, jobject t, jint index) {
    if (index >= 0 && index < scene.count) scene.selected = index;
}

/* The copy goes in, selected, and the models are laid out again. */
JNIEXPORT void JNICALL FN(copyModel)(JNIEnv *env, jobject t) {
    Model *m = selected();
    if (!m || scene.count == MAX_MODELS) return;
    scene.models[scene.count] = *m;
    scene.selected = scene.count++;
    layout();
    callBack(env, "viewChanged");
}

static void removeAt(JNIEnv *env, int i) {
    if (i < 0 || i >= scene.count) return;
    memmove(&scene.models[i], &scene.models[i + 1], (scene.count - i - 1) * sizeof(Model));
    scene.count--;
    scene.selected = scene.count - 1;
    callBack(env, "viewChanged");
}

JNIEXPORT void JNICALL FN(deleteModel)(JNIEnv *env, jobject t) { removeAt(env, scene.selected); }

JNIEXPORT void JNICALL FN(removeLast)(JNIEnv *env, jobject t) { removeAt(env, scene.count - 1); }

JNIEXPORT void JNICALL FN(autoLayout)(JNIEnv *env, jobject t) {
    layout();
    callBack(env, "viewChanged");
}

/* Back to how it was inserted: plate centre, no rotation, scale 1, not mirrored. */
JNIEXPORT void JNICALL FN(reset)(JNIEnv *env, jobject t) {
    Model *m = selected();
    if (!m) return;
    m->x = plate[0] / 2; m->y = plate[1] / 2; m->z = 0;
    m->rx = m->ry = m->rz = 0;
    m->scale = 1;
    m->mirrored = 0;
    callBack(env, "viewChanged");
}

/* Lays the model on its face: no tilt about x or y, resting on the plate. */
JNIEXPORT void JNICALL FN(flatFromFace)(JNIEnv *env, jobject t) {
    Model *m = selected();
    if (!m) return;
    m->rx = m->ry = 0;
    m->z = 0;
    callBack(env, "viewChanged");
}

JNIEXPORT void JNICALL FN(mirror)(JNIEnv *env, jobject t) {
    Model *m = selected();
    if (!m) return;
    m->mirrored = !m->mirrored;
    callBack(env, "viewChanged");
}

JNIEXPORT void JNICALL FN(setView)(JNIEnv *env, jobject t, jint index) {
    view = index;
    callBack(env, "viewChanged");
}

/* Three pictures of the scene (each a 1x1 grey PNG here). */
JNIEXPORT void JNICALL FN(getThreePng)(JNIEnv *env, jobject t, jint width, jint height) {
    static const jbyte png[] = {
        -119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0,
        -112, 119, 83, -34, 0, 0, 0, 12, 73, 68, 65, 84, 120, -100, 99, -104, 48, 97, 2, 0, 3, 100, 1, -79,
        -19, -72, -26, -83, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    jbyteArray a[3];
    for (int i = 0; i < 3; i++) {
        a[i] = (*env)->NewByteArray(env, sizeof png);
        (*env)->SetByteArrayRegion(env, a[i], 0, sizeof png, png);
    }
    if (!qtTool) return;
    jmethodID m = (*env)->GetStaticMethodID(env, qtTool, "onProcessPNG", "([B[B[B)V");
    if (m) (*env)->CallStaticVoidMethod(env, qtTool, m, a[0], a[1], a[2]);
}

/* The selected model's scale range: min, current, max (where it would fill the plate). */
JNIEXPORT jfloatArray JNICALL FN(getModelZoomRange)(JNIEnv *env, jclass c) {
    Model *m = selected();
    if (!m) return NULL;
    float max = plate[0] / m->sx;
    if (plate[1] / m->sy < max) max = plate[1] / m->sy;
    if (plate[2] / m->sz < max) max = plate[2] / m->sz;
    jfloat v[3] = {0.1f, m->scale, max};
    jfloatArray a = (*env)->NewFloatArray(env, 3);
    (*env)->SetFloatArrayRegion(env, a, 0, 3, v);
    return a;
}

JNIEXPORT void JNICALL FN(zoomModel)(JNIEnv *env, jclass c, jfloat z, jboolean all) {
    for (int i = 0; i < scene.count; i++)
        if (all || i == scene.selected) {
            scene.models[i].scale = z;
            clamp(&scene.models[i]);
        }
    callBack(env, "viewChanged");
}

/* The host takes a step as old minus new position, so it moves by the negative of the step. */
JNIEXPORT void JNICALL FN(moveModel)(JNIEnv *env, jclass c, jfloat x, jfloat y, jboolean all) {
    for (int i = 0; i < scene.count; i++)
        if (all || i == scene.selected) {
            scene.models[i].x -= x;
            scene.models[i].y -= y;
            clamp(&scene.models[i]);
        }
    callBack(env, "viewChanged");
}

JNIEXPORT void JNICALL FN(rotateModel)(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z, jboolean all) {
    for (int i = 0; i < scene.count; i++)
        if (all || i == scene.selected) {
            scene.models[i].rx -= x;
            scene.models[i].ry -= y;
            scene.models[i].rz -= z;
        }
    callBack(env, "viewChanged");
}

/* x, y of the selected model, then x min, x max, y min, y max its centre can take on the plate. */
static jfloatArray movingRange(JNIEnv *env, jboolean all) {
    Model *m = selected();
    if (!m) return (*env)->NewFloatArray(env, 0);
    float hx = half(m, 0), hy = half(m, 1);
    for (int i = 0; all && i < scene.count; i++) {
        if (half(&scene.models[i], 0) > hx) hx = half(&scene.models[i], 0);
        if (half(&scene.models[i], 1) > hy) hy = half(&scene.models[i], 1);
    }
    jfloat v[6] = {m->x, m->y, hx, plate[0] - hx, hy, plate[1] - hy};
    jfloatArray a = (*env)->NewFloatArray(env, 6);
    (*env)->SetFloatArrayRegion(env, a, 0, 6, v);
    return a;
}

JNIEXPORT jfloatArray JNICALL FN(getMovingRange__)(JNIEnv *env, jclass c) { return movingRange(env, JNI_FALSE); }

JNIEXPORT jfloatArray JNICALL FN(getMovingRange__Z)(JNIEnv *env, jclass c, jboolean all) { return movingRange(env, all); }

/* Lifting the models off the plate while a dialog edits them: nothing to show here. */
JNIEXPORT void JNICALL FN(jpushUp)(JNIEnv *env, jclass c, jboolean pointedPlatform) {}

/* Undo steps: a copy of the scene per stackInsert; stackBackWard goes back to the latest,
 * stackToBottom to the first. */
JNIEXPORT void JNICALL FN(stackInsert)(JNIEnv *env, jclass c, jboolean lift) {
    if (stackSize == MAX_STACK) {
        memmove(&stack[0], &stack[1], (MAX_STACK - 1) * sizeof(Scene));
        stackSize--;
    }
    stack[stackSize++] = scene;
}

JNIEXPORT void JNICALL FN(stackBackWard)(JNIEnv *env, jclass c, jboolean lift) {
    if (stackSize == 0) return;
    scene = stack[stackSize - 1];
    callBack(env, "viewChanged");
}

JNIEXPORT void JNICALL FN(stackToBottom)(JNIEnv *env, jclass c, jboolean toBottom) {
    if (stackSize == 0) return;
    scene = stack[0];
    stackSize = 1;
    callBack(env, "viewChanged");
}

JNIEXPORT jboolean JNICALL FN(isModelOverlay)(JNIEnv *env, jobject t) {
    for (int i = 0; i < scene.count; i++)
        for (int j = i + 1; j < scene.count; j++)
            if (overlap(&scene.models[i], &scene.models[j])) return JNI_TRUE;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(isModelTransboundary)(JNIEnv *env, jobject t) {
    for (int i = 0; i < scene.count; i++) {
        Model *m = &scene.models[i];
        if (m->x < half(m, 0) || m->x > plate[0] - half(m, 0) || m->y < half(m, 1) || m->y > plate[1] - half(m, 1)
            || half(m, 2) * 2 > plate[2]) return JNI_TRUE;
    }
    return JNI_FALSE;
}

/* Models stacked on one another: those that overlap with one lifted off the plate. */
JNIEXPORT jboolean JNICALL FN(isPile)(JNIEnv *env, jobject t) {
    for (int i = 0; i < scene.count; i++)
        for (int j = 0; j < scene.count; j++)
            if (i != j && scene.models[j].z > 0 && overlap(&scene.models[i], &scene.models[j])) return JNI_TRUE;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(isPick)(JNIEnv *env, jobject t) { return selected() != NULL; }
