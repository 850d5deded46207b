#!/usr/bin/env python3
"""jetify.py <jar>: rewrites, in place, the old support-library class names that a jar's classes
refer to into their androidx names, as Gradle's Jetifier does for an app built with
android.enableJetifier. Only the constant pool's UTF-8 entries change."""
import io, struct, sys, zipfile

MAP = [  # most specific first
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/", "androidx/core/app/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s


def jetify_class(data):
    out = io.BytesIO()
    out.write(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, p = 1, 10
    while i < count:
        tag = data[p]
        if tag == 1:
            n = struct.unpack(">H", data[p + 1:p + 3])[0]
            s = rename(data[p + 3:p + 3 + n].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.write(bytes([1]) + struct.pack(">H", len(s)) + s)
            p += 3 + n
        else:
            size = SIZES[tag]
            out.write(data[p:p + 1 + size])
            p += 1 + size
        i += 2 if tag in (5, 6) else 1
    out.write(data[p:])
    return out.getvalue()


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith(".class") and b"android/support/" in data:
                data = jetify_class(data)
            z.writestr(info, data)


if __name__ == "__main__":
    main(sys.argv[1])
