/*
 * Stand-in for the Aliyun short-video SDK's native libraries (libopenh264, libencoder, libQuCore-ThirdParty,
 * libQuCore), which MyApp loads at start. The SDK is not served and its engine can't run here; the build compiles
 * this empty file once under each of those names so that System.loadLibrary finds them.
 */
