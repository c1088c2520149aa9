// Skin tone filter for the camera's external texture: a rosy skin tone and brightness, without
// smoothing (raw/beauty_skin_tone adds it). Uniforms, all from FilterManager:
//   uToneLevel         0..1, how much skin is warmed towards pink
//   uBrightLevel       0..1, 0.5 keeps the brightness, above brightens, below darkens
#extension GL_OES_EGL_image_external : require
precision mediump float;

varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
uniform float uToneLevel;
uniform float uBrightLevel;

const vec3 LUMA = vec3(0.299, 0.587, 0.114);

// 1 inside the usual skin range of Cb/Cr (77..127 / 133..173 of 255), fading out around it.
float skinMask(vec3 color) {
    float y = dot(color, LUMA);
    float cb = (color.b - y) * 0.564 + 0.5;
    float cr = (color.r - y) * 0.713 + 0.5;
    float inCb = smoothstep(0.26, 0.30, cb) * (1.0 - smoothstep(0.50, 0.54, cb));
    float inCr = smoothstep(0.50, 0.52, cr) * (1.0 - smoothstep(0.68, 0.72, cr));
    return inCb * inCr;
}

void main() {
    vec3 color = texture2D(sTexture, vTextureCoord).rgb;
    float mask = skinMask(color);

    vec3 rosy = color * vec3(1.05, 0.98, 1.0) + vec3(0.03, 0.0, 0.01);
    color = mix(color, rosy, clamp(uToneLevel, 0.0, 1.0) * mask);

    float bright = clamp(uBrightLevel, 0.0, 1.0) * 2.0 - 1.0;
    color = pow(clamp(color, 0.0, 1.0), vec3(1.0 - bright * 0.4));

    gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);
}
